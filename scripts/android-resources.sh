#!/usr/bin/env bash
# Unpacks the Android archives (aar, apklib) and runs aapt: R.java, the resource apk, and the
# test_config.properties through which Robolectric finds the app's resources.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD t=$PWD/target a=$PWD/target/archives
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/unpacked"
support="support-v4 support-vector-drawable animated-vector-drawable appcompat-v7 recyclerview-v7 cardview-v7 design"
for f in circleimageview photoview monitor espresso-idling-resource $support; do
  rm -rf "$t/unpacked/$f" && mkdir -p "$t/unpacked/$f"
  unzip -qo "$a/$f"*.aar -d "$t/unpacked/$f"
done
unzip -qo "$t/unpacked/circleimageview/classes.jar" -d "$t/classes"
unzip -qo "$t/unpacked/photoview/classes.jar" -d "$t/classes"
for f in $support; do
  for j in "$t/unpacked/$f/classes.jar" "$t/unpacked/$f"/libs/*.jar; do
    if [[ -f $j ]]; then unzip -qo "$j" -d "$t/classes"; fi
  done
done
unzip -qo "$t/unpacked/monitor/classes.jar" -d "$t/test-classes"
unzip -qo "$t/unpacked/espresso-idling-resource/classes.jar" -d "$t/test-classes"
rm -rf "$t/unpacked/vpi" && unzip -qo "$a/viewpagerindicator.apklib" -d "$t/unpacked/vpi"
v=$t/generated-sources/viewpagerindicator/com/viewpagerindicator
mkdir -p "$v" && cp "$t/unpacked/vpi/src/com/viewpagerindicator/"{CirclePageIndicator,PageIndicator}.java "$v/"
aapt package -f -m --auto-add-overlay \
  --extra-packages de.hdodenhof.circleimageview:com.viewpagerindicator:com.darsh.multipleimageselect:android.support.v7.appcompat:android.support.v7.recyclerview:android.support.v7.cardview:android.support.design \
  -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res \
  -S "$t/unpacked/circleimageview/res" -S "$t/unpacked/vpi/res" -S "$t/unpacked/appcompat-v7/res" \
  -S "$t/unpacked/recyclerview-v7/res" -S "$t/unpacked/cardview-v7/res" -S "$t/unpacked/design/res" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.devlomi.syrianrestaurantsinegypt
PROPS
