#!/usr/bin/env bash
# Android side of the Maven build; exec-maven-plugin runs it in generate-sources:
#   android-prepare.sh <basedir> <build-dir> <framework-res.apk> <extra R packages, ':'-separated>
# Reads <build-dir>/aar-main.path and aar-test.path (written by dependency:build-classpath), then
#  1. unpacks every AAR into <build-dir>/aar/{main,test}/<artifactId>-<version>/
#  2. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes (compile/runtime AARs)
#     or target/test-classes (test-only AARs such as androidx.test:monitor)
#  3. makes the AAR resources digestible for aapt v1 and merges assets (app first)
#  4. runs aapt v1: R.java for the manifest package, the extra packages and every AAR
#     package whose R the AAR classes use (same ids in all) + target/resources.ap_
set -euo pipefail
base=$1 out=$2 framework=$3 pkgs=$4
aar=$out/aar gen=$out/generated-sources/r assets=$out/merged-assets
rm -rf "$aar" "$gen" "$assets"
mkdir -p "$aar/main" "$aar/test" "$gen" "$assets" "$out/classes" "$out/test-classes"

unpack() { # <path-list file> <unpack dir> <classes dir>
  [ -s "$1" ] || return 0
  { tr ':' '\n' < "$1"; echo; } | while read -r f; do
    [ -n "$f" ] || continue
    d=$2/$(basename "$f" .aar)
    mkdir "$d"                                   # stops on a name clash
    unzip -q "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -d "$3" || [ $? -le 1 ]     # 1 = warning, e.g. an empty classes.jar
    done
  done
}
unpack "$out/aar-main.path" "$aar/main" "$out/classes"
unpack "$out/aar-test.path" "$aar/test" "$out/test-classes"

# AGP-built AARs use things aapt v1 rejects: the bare <id name=".."/> tag (lifecycle 2.3,
# savedstate 1.1), format= on android: attrs (constraintlayout 2.x), and forward
# references to ids within a layout (material, pictureselector): declare ids on every use
find "$aar/main" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
find "$aar/main" -path '*/res/*' ! -path '*/res/values*' -name '*.xml' \
  -exec sed -i -e 's#"@id/#"@+id/#g' {} +

[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"
# packages whose R.<type> the AAR classes use (AARs ship no R classes)
used=$(for j in "$aar"/main/*/classes.jar; do unzip -p "$j" 2>/dev/null || :; done |
       { grep -aoE '[A-Za-z0-9_/]+/R\$[a-z]+' || :; } | sed -E 's#/R\$[a-z]+$##; s#/#.#g' | sort -u)
appres=(); [ -d "$base/src/main/res" ] && appres=(-S "$base/src/main/res")
res=()
for d in "$aar"/main/*/; do
  if [ -d "${d}res" ]; then res+=(-S "${d}res"); fi
  if [ -d "${d}assets" ]; then cp -rn "${d}assets/." "$assets/"; fi
  p=$(grep -o 'package="[^"]*"' "${d}AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ] && grep -qxF "$p" <<<"$used"; then pkgs=$pkgs:$p; fi
done

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${appres[@]}" "${res[@]}" \
  -A "$assets" -J "$gen" --extra-packages "$pkgs" \
  -F "$out/resources.ap_"
