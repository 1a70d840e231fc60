#!/bin/bash
# Makes R.java for the app and for every AAR package with resources, and the binary resource
# package (resources.ap_) with the manifest and assets, then points Robolectric's binary resource
# mode at them through com/android/tools/test_config.properties. $1 is the app's build directory.
set -e
here=$(cd "$(dirname "$0")" && pwd)
main=$(cd "$here/../src/main" && pwd)
aars="$here/../libs/target/aar-res"
out=$1
mkdir -p "$out/generated-sources/r" "$out/robolectric/com/android/tools"
args=()
for res in "$aars"/*/res; do args+=(-S "$res"); done
aapt package -f -m --auto-add-overlay \
  -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" -A "$main/assets" \
  --extra-packages "$(cat "$aars/packages.txt")" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
cat > "$out/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$main/assets
android_custom_package=com.evtemex.happysex
PROPS
