/*
 * Drives the app list screen. onCreate observes the loader's list, and each delivery is
 * hide-filtered and sorted from saved preferences, then shown in a RecyclerView that is built on
 * the first delivery and updated afterwards. Removal starts from the floating button and passes a
 * root check, a selection check and a confirmation, then waits on the remover's event to refresh
 * the list and offer a reboot. Settings callbacks re-filter or re-sort the same list in place,
 * search hands the adapter a filtered list without changing apps, and root status is checked again
 * on every resume.
 */
package com.tortafen.uninstallsystemapps.views;

import android.app.Application;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pixplicity.easyprefs.library.Prefs;
import com.tortafen.uninstallsystemapps.R;
import com.tortafen.uninstallsystemapps.UninstallSystemApps;
import com.tortafen.uninstallsystemapps.adapter.AppsAdapter;
import com.tortafen.uninstallsystemapps.databinding.ActivityMainBindingBase;
import com.tortafen.uninstallsystemapps.g.DialogHelper;
import com.tortafen.uninstallsystemapps.utils.ListDivider.DividerBuilder;
import com.tortafen.uninstallsystemapps.g.SingleLiveEvent;
import com.tortafen.uninstallsystemapps.h.AppInfo;
import com.tortafen.uninstallsystemapps.h.RootStatus;
import com.tortafen.uninstallsystemapps.i.RootAppRemover;
import com.tortafen.uninstallsystemapps.viewmodels.AppListViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows installed apps and removes the selected ones using root. The list arrives through LiveData
 * observed from onCreate, and apps stays null until the first delivery.
 */
public class MainActivity extends BaseActivity implements
                                                      View.OnClickListener,
                                                      SwipeRefreshLayout.OnRefreshListener,
                                                      SettingsDialog.SettingsListener {
    /**
     * Set by BaseActivity.onCreate through initBinding, so it is ready before any setup call in
     * onCreate below.
     */
    private ActivityMainBindingBase binding;
    /**
     * Created lazily by getViewModel; read it through that method, not this field.
     */
    private AppListViewModel viewModel;
    private AppsAdapter adapter;
    /**
     * Replaced on each delivery from the loader; the hide filter and sorts then change it in
     * place.
     */
    private ArrayList<AppInfo> apps;
    /**
     * Stays null until the first list arrives; refreshList uses that to choose between building
     * the recycler and updating the adapter.
     */
    private RecyclerView recyclerView;

    private void showRemoveConfirmation() {
        // Only Yes starts removal; the No button gets no listener.
        DialogInterface.OnClickListener onYesClickListener = (dialog, which) -> {
            performRemoval();
        };

        DialogHelper.showDialogTwoButtons(
            MainActivity.this,
            getResources().getString(
                R.string.alert_dialog_ask_permission_to_remove_apps_title),
            getResources().getString(
                R.string.alert_dialog_ask_permission_to_remove_apps_message),
            getResources().getString(
                R.string.button_yes),
            onYesClickListener,
            getResources().getString(
                R.string.button_no),
            null);
    }

    private void startRemoval() {
        // Counts only items that are both visible and selected, so selections hidden by the
        // current filter do not count.
        boolean selected = getViewModel().anySelected(apps);
        if (selected) {
            showRemoveConfirmation();
        } else {
            DialogHelper.showDialog(
                MainActivity.this,
                getResources().getString(
                    R.string.alert_dialog_no_app_selected_title),
                getResources().getString(
                    R.string.alert_dialog_no_app_selected_message),
                getResources().getString(
                    R.string.button_ok),
                null);
        }
    }

    /**
     * Runs on every resume and before each removal, and returns the status whether or not an alert
     * was shown.
     */
    private RootStatus checkRootAccess() {
        final RootStatus status = getViewModel().getRootStatus();
        String title = null;
        String message = null;

        switch (status) {
            case NO_ROOT:
                // Clearing the flag lets the granted-root alert appear again the next time root is
                // granted.
                saveRootObtained(false);
                title = getResources().getString(
                    R.string.alert_dialog_title_no_root_permission);
                message = getResources().getString(
                    R.string.alert_dialog_message_no_root_permission);
                break;
            case BE_ROOT:
                saveRootObtained(false);
                title = getResources().getString(
                    R.string.alert_dialog_title_be_root);
                message = getResources().getString(
                    R.string.alert_dialog_message_be_root);
                break;
            case HAVE_ROOT:
                // The "root granted" message is shown only once
                if (isRootObtained()) {
                    return status;
                }
                saveRootObtained(true);
                title = getResources().getString(
                    R.string.alert_dialog_title_have_root);
                message = getResources().getString(
                    R.string.alert_dialog_message_have_root);
                break;
            // Any other status returns without an alert.
            default:
                return status;
        }
        showAlert(title, message);
        return status;
    }

    private void showAlert(String title, String message) {
        DialogHelper.showDialog(
            MainActivity.this,
            title,
            message,
            getResources().getString(R.string.button_ok),
            null);
    }

    private RecyclerView.ItemDecoration createItemDecoration() {
        final Resources rs = MainActivity.this.getResources();

        final int dividerHeight = rs.getDimensionPixelSize(R.dimen.divider_height);
        final int dividerColor = rs.getColor(R.color.divider);
        final int dividerInset = rs.getDimensionPixelSize(R.dimen.divider_inset);

        final DividerBuilder builder = new DividerBuilder(MainActivity.this);
        builder.setOrientation(RecyclerView.VERTICAL);
        builder.setHeight(dividerHeight);
        builder.setColor(dividerColor);
        builder.setInsets(dividerInset, 0);
        return builder.build();
    }

    /**
     * When both hide flags or neither are set, no call is made and items keep their current
     * visibility; hide_system_apps true with hide_user_apps false shows user apps only.
     */
    private void applyHideFilter() {
        final boolean hideSystemApps = Prefs.getBoolean("hide_system_apps", false);
        final boolean hideUserApps = Prefs.getBoolean("hide_user_apps", false);

        if (hideSystemApps && !hideUserApps) {
            getViewModel().showUserAppsOnly(apps);
        } else if (hideUserApps && !hideSystemApps) {
            getViewModel().showSystemAppsOnly(apps);
        }
    }

    private boolean isRootObtained() {
        return Prefs.getBoolean(
            "root_access_already_obtained",
            false);
    }

    private void setupSearchExpand(MenuItem searchItem) {
        // Returning true lets the search action expand and collapse; the floating button is hidden
        // while the search field is open.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(final MenuItem item) {
                binding.fab.show();
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(final MenuItem item) {
                binding.fab.hide();
                return true;
            }
        });
    }

    private void setupSearchListener(SearchView searchView) {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String query) {
                // Typing before the first list arrives does nothing.
                if (apps == null) {
                    return false;
                }
                // Lowercasing here is needed because filterByQuery lowercases only labels; " Cam "
                // becomes "cam" and matches "Camera".
                final String filterPattern = query.toLowerCase().trim();
                final AppListViewModel viewModel = getViewModel();
                final List<AppInfo> filtered = viewModel.filterByQuery(
                    filterPattern, apps);
                // The cast holds because filterByQuery returns either apps itself or a new
                // ArrayList; apps keeps its full contents and only the adapter sees the filtered
                // list.
                adapter.updateItems((ArrayList<AppInfo>) filtered);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Returning false leaves submit to the SearchView's default handling.
                return false;
            }
        });
    }

    private void setupSearchMenu(MenuItem searchItem) {
        SearchView searchView = (SearchView) searchItem.getActionView();
        setupSearchExpand(searchItem);
        setupSearchListener(searchView);
    }

    private void applySortOrder() {
        // Name order is used only when alphabetical is on and install date is off; every other
        // combination, both off included, sorts by install date.
        final boolean alphabeticalOrder = Prefs.getBoolean("alphabetical_order", true);
        final boolean installationDate = Prefs.getBoolean("installation_date", false);

        if (alphabeticalOrder && !installationDate) {
            getViewModel().sortByName(apps);
        } else {
            getViewModel().sortByInstallDate(apps);
        }
    }

    private void onRemoveClicked() {
        // Removal continues only with granted root; for any other status checkRootAccess has
        // already shown an alert.
        if (checkRootAccess() == RootStatus.HAVE_ROOT) {
            startRemoval();
        }
    }

    private void setupSwipeRefresh() {
        binding.swipeRefresh.setColorSchemeColors(
            getResources().getColor(R.color.accent));
        binding.swipeRefresh.setOnRefreshListener(MainActivity.this);
    }

    private void setupFab() {
        binding.fab.setOnClickListener(MainActivity.this);
    }

    /**
     * Called from refreshList after setApps, so apps is non-null when handed to the adapter.
     */
    private void setupRecycler() {
        recyclerView = binding.recyclerView;
        final RecyclerView.ItemDecoration divider = createItemDecoration();
        recyclerView.addItemDecoration(divider);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppsAdapter(apps);
        recyclerView.setAdapter(adapter);
    }

    private void saveRootObtained(boolean obtained) {
        Prefs.putBoolean("root_access_already_obtained",
                                                   obtained);
    }

    private void showProgress() {
        binding.progressCircular.setVisibility(View.VISIBLE);
        binding.recyclerView.setVisibility(View.GONE);
    }

    private void performRemoval() {
        // This dialog is captured by the observer below and closed when the result arrives.
        final AlertDialog dialog = DialogHelper.showProgressDialog(
            MainActivity.this,
            getResources().getString(R.string.progress_dialog_removing_apps));
        final AppListViewModel viewModel = getViewModel();
        final SingleLiveEvent<Boolean> event = viewModel.removeApps(apps);
        // The previous removal's observer would take this result with its own, closed dialog.
        event.removeObservers(this);
        event.observe(this, removed -> {
            // A null value is ignored, leaving the progress dialog open until a real result comes.
            if (removed == null) {
                return;
            }
            onRemoveFinished(removed, dialog);
        });
    }

    private void showList() {
        binding.progressCircular.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The refresh spinner is turned on here and off again when the reloaded list reaches the
     * onCreate observer.
     */
    private void onRemoveFinished(final Boolean removed,
                                  final AlertDialog dialog) {
        DialogHelper.dismissDialog(dialog);
        binding.swipeRefresh.setRefreshing(true);
        // Reloads from the loader so removed apps drop out of the list.
        onRefresh();
        // removed is never null here because the observer in performRemoval drops null values.
        if (removed) {
            showRebootDialog();
        } else {
            showRemoveError();
        }
    }

    private void showRemoveError() {
        DialogHelper.showDialog(
            MainActivity.this,
            getResources().getString(
                R.string.alert_dialog_title_error_remove_apps),
            getResources().getString(
                R.string.alert_dialog_message_error_remove_apps),
            getResources().getString(
                R.string.button_ok),
            null);
    }

    private void showRebootDialog() {
        // Yes asks the remover, through the view model, to reboot the device.
        final DialogInterface.OnClickListener onYesClickListener = (dialog, which) -> getViewModel().reboot();

        DialogHelper.showDialogTwoButtons(
            MainActivity.this,
            getResources().getString(
                R.string.alert_dialgo_title_reboot_now),
            getResources().getString(
                R.string.alert_dialog_message_reboot_now),
            getResources().getString(
                R.string.button_reboot),
            onYesClickListener,
            getResources().getString(
                R.string.button_no),
            null);
    }

    /**
     * The first call builds the recycler with the current apps; later calls give the adapter the
     * full apps list, replacing any search-filtered view.
     */
    private void refreshList() {
        if (recyclerView == null) {
            setupRecycler();
        } else {
            adapter.updateItems(apps);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.setContentView(
            MainActivity.this, R.layout.activity_main);
    }

    @Override
    protected void setupToolbar() {
        setSupportActionBar(binding.bottomAppBar);
    }

    public ArrayList<AppInfo> getApps() {
        return apps;
    }

    /**
     * ViewModelProviders returns the same instance for this activity across configuration changes,
     * and the factory is used only when none exists yet.
     */
    protected AppListViewModel getViewModel() {
        if (viewModel == null) {
            final Application appContext = getApplication();
            final UninstallSystemApps app = (UninstallSystemApps) appContext;
            final RootAppRemover remover = app.getAppContainer().getRootAppRemover();
            final AppListViewModel.Factory factory = new AppListViewModel.Factory(appContext, remover);
            viewModel = ViewModelProviders.of(this, factory).get(AppListViewModel.class);
        }
        return viewModel;
    }

    /**
     * clearSelection runs first so that selections made under the previous filter do not carry
     * over.
     */
    @Override
    public void onShowAllApps() {
        // Here and in the other settings callbacks apps must be non-null, since the view model
        // iterates over it.
        final AppListViewModel viewModel = getViewModel();
        viewModel.clearSelection(apps);
        viewModel.showAllApps(apps);
        refreshList();
    }

    @Override
    public void onShowSystemAppsOnly() {
        final AppListViewModel viewModel = getViewModel();
        viewModel.clearSelection(apps);
        viewModel.showSystemAppsOnly(apps);
        refreshList();
    }

    @Override
    public void onShowUserAppsOnly() {
        final AppListViewModel viewModel = getViewModel();
        viewModel.clearSelection(apps);
        viewModel.showUserAppsOnly(apps);
        refreshList();
    }

    @Override
    public void onRefresh() {
        // Runs from a swipe and from onRemoveFinished; the reloaded list reaches the onCreate
        // observer, which stops the spinner.
        getViewModel().refresh();
    }

    public void setApps(final ArrayList<AppInfo> apps) {
        this.apps = apps;
        // The hide filter runs before sorting, and both work in place, so every delivery follows
        // the saved preferences.
        applyHideFilter();
        applySortOrder();
    }

    @Override
    public void onSortByName() {
        final AppListViewModel viewModel = getViewModel();
        // Sorts apps in place; refreshList then pushes the reordered list to the adapter.
        viewModel.sortByName(apps);
        refreshList();
    }

    @Override
    public void onSortByInstallDate() {
        final AppListViewModel viewModel = getViewModel();
        viewModel.sortByInstallDate(apps);
        refreshList();
    }

    @Override
    public void onClick(View v) {
        // Only the floating button is registered with this listener.
        if (v.getId() == R.id.fab) {
            onRemoveClicked();
        }
    }

    @Override
    protected void onCreate(final Bundle state) {
        // super.onCreate creates the binding, so it must come before the setup calls that use it.
        super.onCreate(state);
        setupFab();
        setupSwipeRefresh();
        // The progress indicator stays until the first list arrives and showList swaps it for the
        // list.
        showProgress();
        final AppListViewModel viewModel = getViewModel();
        final LiveData<List<AppInfo>> appsLiveData = viewModel.getApps();
        appsLiveData.observe(this, loadedApps -> {
            if (loadedApps == null) {
                return;
            }
            // The cast assumes the loader delivers an ArrayList.
            setApps((ArrayList<AppInfo>) loadedApps);
            refreshList();
            showList();
            // Ends the spinner started by a swipe or by onRemoveFinished.
            binding.swipeRefresh.setRefreshing(false);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.bottomappbar_menu, menu);
        final MenuItem searchItem = menu.findItem(R.id.app_bar_search);
        setupSearchMenu(searchItem);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final DialogFragment dialog;
        // Both dialogs use the tag "TAG"; every item, handled or not, is also passed to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                dialog = new NavigationDialog();
                dialog.show(getSupportFragmentManager(), "TAG");
                break;
            case R.id.app_bar_settings:
                dialog = new SettingsDialog();
                dialog.show(getSupportFragmentManager(), "TAG");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the no-root alert reappears each time the screen returns
        // while root is missing.
        checkRootAccess();
    }
}
