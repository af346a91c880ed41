#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (classes onto the class path, res into aapt), then runs
# Debian's aapt to make R for the app and every AAR package, and the resource APK Robolectric reads.
set -euo pipefail
FRAMEWORK_RES=$1
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/aar-x"
res_args=()
pkgs=()
unpack() { # $1 aar, $2 classes dir; echoes the unpacked dir
  local aar=$1 dir="$T/aar-x/$(basename "$1" .aar)"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$2" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2" -x 'META-INF/*' || true; done
    touch "$dir"
  fi
}
for aar in "$T"/aar/*.aar; do
  unpack "$aar" "$T/classes"
  dir="$T/aar-x/$(basename "$aar" .aar)"
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$T"/aar-test/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$T/aar/$(basename "$aar")" ] && continue
  unpack "$aar" "$T/test-classes"
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK_RES" -J "$T/generated-sources/r" --extra-packages "$extra" -F "$T/resources.ap_" 2>&1 \
  | grep -v 'Invalid ID 0x00000000' || true
[ -f "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.elrivia.baiyaohealth
PROPS
