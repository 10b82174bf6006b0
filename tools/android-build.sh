#!/usr/bin/env bash
# Android part of the Maven build (generate-sources), run by pom.xml through exec-maven-plugin:
# - unpacks each library AAR that maven-dependency-plugin copied to target/aar/: its classes go onto the class path
#   (target/classes, or target/test-classes for test-only AARs) and its res/ is handed to aapt;
# - rewrites copies of the library res/ that Debian's aapt 1 can't read;
# - links the app's and the libraries' resources with aapt into target/resources.ap_, writes R for the app, its
#   modules and every library package, and compiles R into target/classes;
# - writes com/android/tools/test_config.properties, which tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP=com.soldevan.trading
rm -rf "$T/aar-x" "$T/generated-sources/r" "$T/kotlin-src"
mkdir -p "$T/aar-x" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/kotlin-src" "$T/r-classes"
pkgs=($APP.baselib $APP.lanlib $APP.beanlib $APP.pvlib $APP.otherlib com.web.library)
res=(); [ -d src/main/res ] && res=(-S src/main/res)
for aar in "$T"/aar/test/*.aar; do
  n=$(basename "$aar" .aar); d=$T/aar-x/$n
  mkdir -p "$d"; unzip -qo "$aar" -d "$d"
  dest=$T/classes; [ -e "$T/aar/main/$n.aar" ] || dest=$T/test-classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$dest"; fi
  done
  rm -f "$dest"/META-INF/*.SF "$dest"/META-INF/*.RSA "$dest"/META-INF/*.DSA
  [ -e "$T/aar/main/$n.aar" ] || continue
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt 1 knows the framework up to Android 10: leave out folders for later versions.
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<macro [^>]*>[^<]*</macro>##g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e '/name="android:lStar"/d' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    find "$d/res" -name '*.xml' -exec sed -i -E 's# android:lStar="[^"]*"##g' {} +
    res+=(-S "$d/res")
  fi
done
# SmartRefreshLayout is built against the support library: give its classes the AndroidX names.
[ -d "$T/classes/com/scwang" ] && python3 tools/jetify.py "$T/classes/com/scwang"
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v "^$APP\$" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" -I "$FW" \
  --custom-package $APP --extra-packages "$extra" -J "$T/generated-sources/r" -F "$T/resources.ap_" $( [ -d src/main/assets ] && echo -A src/main/assets )
# R's ids are constants that javac copies into the classes that use them: the app's and its tests' classes are compiled anew.
rm -rf "$T/classes/com/soldevan" "$T/classes/com/web" "$T/test-classes/com/soldevan"
# R compiled here already, so that javac's own pass over the sources stays small.
find "$T/generated-sources/r" -name R.java > "$T/r-sources.txt"
javac -nowarn -d "$T/classes" @"$T/r-sources.txt"
grep -q "<exclude>com/soldevan/FabView.kt</exclude>" pom.xml || cp src/main/java/com/soldevan/FabView.kt "$T/kotlin-src/"
mkdir -p "$T/merged-assets"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$( [ -d src/main/assets ] && echo "$PWD/src/main/assets" || echo "$T/merged-assets")
android_custom_package=$APP
PROPS
