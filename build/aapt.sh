#!/usr/bin/env bash
# Unpacks the AARs that copy-dependencies left in target/aars: their classes go into target/classes,
# their res folders join the app's in one aapt run that writes R for the app, each AAR's package and
# com.awen.photo, and the resource APK that Robolectric's binary resource mode reads.
set -euo pipefail
base=$1; target=$2
aars=$target/aars; ex=$target/aar-x; rsrc=$target/generated-sources/r
mkdir -p "$ex" "$target/classes" "$rsrc"
res_args=(); pkgs=com.awen.photo
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$ex/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ] && [ ! -f "$dir/.classes-done" ]; then
    unzip -q -o "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'; touch "$dir/.classes-done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    pkgs=$pkgs:$pkg
  fi
done
# PictureSelector's ps_fragment_preview names an id no layout of its declares; Debian's aapt wants it declared
fix=$target/aar-fix/res/values; mkdir -p "$fix"
echo '<resources><item type="id" name="ps_tv_selected_word"/></resources>' > "$fix/ids.xml"
res_args+=(-S "$target/aar-fix/res")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$rsrc" -F "$target/resources.ap_" --extra-packages "$pkgs"
cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.selnedex.Business
PROPS
