#!/bin/bash
# Unpacks each AAR that copy-dependencies left in $1/aars: its classes (and any jars under libs/)
# into $1/classes, its res/ into $1/aar-res/<name>/res, and writes the packages of those with
# resources, colon-separated, to $1/aar-res/packages.txt for aapt's --extra-packages.
set -e
target=$1
mkdir -p "$target/classes" "$target/aar-res"
rm -f "$target/aar-res/packages.txt.tmp"
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  work="$target/aar-unpacked/$name"
  rm -rf "$work"; mkdir -p "$work"
  unzip -q -o "$aar" -d "$work"
  for jar in "$work"/classes.jar "$work"/libs/*.jar; do
    # unzip exits 1 on a warning, such as an empty classes.jar (Bugly keeps its classes in libs/).
    [ -f "$jar" ] && { unzip -q -o "$jar" -d "$target/classes" || [ $? -eq 1 ]; }
  done
  if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
    rm -rf "$target/aar-res/$name"; mkdir -p "$target/aar-res/$name"
    cp -r "$work/res" "$target/aar-res/$name/res"
    # Debian's aapt knows ids only in the older <item type="id"> form.
    find "$target/aar-res/$name/res" -path '*/values*/*.xml' -exec \
      sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' {} +
    # Nor android:lStar (API 31), which core 1.8.0 names in one styleable that only its code
    # for API < 23 reads.
    find "$target/aar-res/$name/res" -path '*/values*/*.xml' -exec sed -i '/android:lStar/d' {} +
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$work/AndroidManifest.xml" | head -1 >> "$target/aar-res/packages.txt.tmp"
  fi
done
sort -u "$target/aar-res/packages.txt.tmp" | paste -sd: > "$target/aar-res/packages.txt"
rm -f "$target/aar-res/packages.txt.tmp"
