#!/usr/bin/env bash
# Unpacks the AndroidX AARs that maven-dependency-plugin copied to target/aar, compiles the app's
# resources with Debian's aapt, and tells Robolectric where the manifest and resources are.
set -euo pipefail
cd "$(dirname "$0")"
target=$PWD/target
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
for aar in core swiperefreshlayout interpolator browser monitor; do
    dir=$target/aar/$aar
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$target/aar/$aar.aar")
    out=$target/classes
    [ "$aar" = monitor ] && out=$target/test-classes
    (cd "$out" && jar xf "$dir/classes.jar")
done
aapt package -f -m --auto-add-overlay --extra-packages androidx.core:androidx.swiperefreshlayout:androidx.browser \
    -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res \
    -S "$target/aar/core/res" -S "$target/aar/swiperefreshlayout/res" -S "$target/aar/browser/res" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_"
mkdir -p "$target/classes/com/android/tools"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$target/resources.ap_" \
    "$PWD/src/main/AndroidManifest.xml" > "$target/classes/com/android/tools/test_config.properties"
