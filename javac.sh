#!/bin/sh
# javac; the main compile first unpacks the AARs, makes R and Robolectric's config
set -e
cd "$(dirname "$0")"
extra= res= pkgs=com.android.OpenAdSDK
if [ "${1#@}" != "$1" ] && ! grep -q test-classes "${1#@}"; then
  mkdir -p target/gen target/classes/com/android/tools
  for a in target/dependency/*.aar; do
    d=$a.d
    unzip -qo "$a" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d target/classes
    if [ -n "$(ls "$d/res" 2>/dev/null)" ]; then
      res="$res -S $d/res" pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
  done
  aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -J target/gen \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" -F target/res.apk
  printf 'android_merged_manifest=src/main/AndroidManifest.xml\nandroid_resource_apk=target/res.apk\n' \
    > target/classes/com/android/tools/test_config.properties
  extra=$(find target/gen stubs -name '*.java')
fi
x=--add-exports=jdk.compiler/com.sun.tools.javac
exec javac -J$x.tree=ALL-UNNAMED -J$x.code=ALL-UNNAMED -J$x.util=ALL-UNNAMED -encoding UTF-8 "$@" $extra
