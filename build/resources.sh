#!/usr/bin/env bash
# Resource step of the build (run by Maven in generate-sources, after the AARs are copied into
# target/aars/): unpacks each AAR, puts each AAR's classes on the class path (target/classes), links the
# app's resources with every AAR's res/ through Debian's aapt (R sources into
# target/generated-sources/r, compiled into target/classes; the linked resources into target/resources.ap_), and tells
# Robolectric where the manifest and the resources are (test_config.properties).
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=() pkgs=(com.calvafen.atlas.common com.zalnelor.emoji com.zalnelor.im)
for a in "$t"/aars/*.aar; do
  d=${a%.aar}
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && (cd "$d" && unzip -qo "$a")
    # A library still built on the old support library is rewritten to AndroidX, as an Android
    # build's Jetifier does (build/Jetify.java).
    if [ -f "$d/classes.jar" ] && unzip -p "$d/classes.jar" | grep -ac 'android/support/' > /dev/null \
        && ! unzip -p "$d/classes.jar" | grep -ac 'androidx/' > /dev/null; then
      java -cp "$t/jetifier/*" "$root/build/Jetify.java" "$d/classes.jar" "$d/jetified.jar"
      mv "$d/jetified.jar" "$d/classes.jar"
    fi
  fi
  if [ -f "$d/classes.jar" ]; then
    (cd "$t/classes" && unzip -qo "$d/classes.jar")
  fi
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
rm -rf "$t/generated-sources/r"/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$t/resources.ap_" -J "$t/generated-sources/r" --extra-packages "$extra"
# The R classes go straight to the class path: the checked-in R copies share their paths, and
# the compiler's exclusion of those copies would hit these too.
find "$t/generated-sources/r" -name '*.java' | sort > "$t/r-sources.txt"
javac -nowarn --release 17 -d "$t/classes" @"$t/r-sources.txt"
# The code holds R's ids as constants: when they change, the next compile must be a full one.
sum=$(cat $(cat "$t/r-sources.txt") | md5sum)
if [ "$sum" != "$(cat "$t/r.md5" 2>/dev/null)" ]; then
  rm -rf "$t/maven-status/maven-compiler-plugin/compile"
  echo "$sum" > "$t/r.md5"
fi
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.calvafen.atlas.tv
PROPS
