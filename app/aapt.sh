#!/bin/bash
# Makes R.java for the app and for every AAR package with resources, and the binary resource
# package (resources.ap_) with the manifest and assets, then points Robolectric's binary resource
# mode at them through com/android/tools/test_config.properties. $1 is the app's build directory;
# with $2 = lenient (a developer's build that shares the tree), files that aapt rejects are left
# out of that build and named, rather than failing it.
set -e
here=$(cd "$(dirname "$0")" && pwd)
main=$(cd "$here/../src/main" && pwd)
aars="$here/../libs/target/aar-res"
out=$1
res="$main/res"
mkdir -p "$out/generated-sources/r" "$out/robolectric/com/android/tools"
args=()
for dir in "$aars"/*/res; do args+=(-S "$dir"); done
package() {
  aapt package -f -m --auto-add-overlay \
    -M "$main/AndroidManifest.xml" -S "$res" "${args[@]}" -A "$main/assets" \
    --extra-packages "$(cat "$aars/packages.txt")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" -F "$out/resources.ap_" 2> "$out/aapt.log"
}
if [ "$2" = lenient ]; then
  for try in 1 2 3 4 5 6; do
    package && break
    cat "$out/aapt.log" >&2
    [ "$try" = 1 ] && { rm -rf "$out/res"; cp -r "$main/res" "$out/res"; res="$out/res"; }
    bad=$(sed -n "s#^$res/\([^:]*\):[0-9]*: error.*#\1#p; s#^$main/res/\([^:]*\):[0-9]*: error.*#\1#p" "$out/aapt.log" | sort -u)
    [ -z "$bad" ] && exit 1
    for f in $bad; do echo "aapt.sh: leaving out $f" >&2; rm -f "$res/$f"; done
  done
else
  package || { cat "$out/aapt.log" >&2; exit 1; }
fi
cat > "$out/robolectric/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$main/assets
android_custom_package=com.evtemex.happysex
PROPS
