set -e
S=""; P=""
for f in target/aars/*.aar target/aars-test/*.aar; do n=$(basename $f .aar); d=target/aar/$n; mkdir -p $d; unzip -qo $f -d $d; sed -i -E 's@<id name="([^"]+)"\s*/>@<item type="id" name="\1"/>@g' $d/res/values*/*.xml 2>/dev/null || true
  case $f in *aars-test*) o=target/test-classes;; *) o=target/classes;; esac; mkdir -p $o; unzip -qo $d/classes.jar -d $o -x 'META-INF/*'
  if [ -d $d/res ]; then S="$S -S $d/res"; P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"; fi; done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r --extra-packages ${P#:} -F target/resources.ap_
mkdir -p target/classes/com/android/tools
cat > target/classes/com/android/tools/test_config.properties <<E2
android_resource_apk=$PWD/target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=selmetro.app.mp3.merger.trimmer.mixer.converter.speedchanger.mp3editor
E2
