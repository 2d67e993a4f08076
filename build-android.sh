#!/bin/sh
# Called by the Maven build (generate-sources) with the target folder. Maven puts no AAR on a
# class path, so this unpacks the AARs that copy-dependencies left in target/aars, puts their
# classes in target/classes, and has aapt make R for the app and each library, and the resource
# apk that Robolectric loads.
set -e
target=$1
res=""
packages=""
mkdir -p "$target/classes" "$target/generated-sources/r"
for aar in "$target"/aars/*.aar; do
  dir="$target/aar/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  # Only libraries that use resources need an R of their own.
  if [ -s "$dir/R.txt" ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${packages#:}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
