#!/bin/bash
# Unpacks the AARs that Maven copied into target/aar (target/aar-test for the tests), puts their
# classes on the classpath, and runs Debian's aapt over the app's resources and theirs: it writes
# R.java for the app and for every library that reads its R, and the resource package that
# Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r

unpack() { # aar, classes dir
  local dir=${1%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
}

res=() packages=()
for aar in $T/aar/*.aar; do
  unpack "$aar" $T/classes
  dir=${aar%.aar}
  case $(basename "$dir") in classes-only-*) continue ;; esac
  [ -d "$dir/res" ] || continue
  # aapt 1 reads neither <id name=".."/> in values, nor a format on an android: attr, nor a
  # forward @id/ reference in a layout.
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#(<attr name="android:[^"]+") format="[^"]+"#\1#g' \
    -e 's#<attr format="[^"]+" (name="android:[^"]+")#<attr \1#g' {} +
  find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in $T/aar-test/*.aar; do
  unpack "$aar" $T/test-classes
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "$extra"
