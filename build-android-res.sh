#!/usr/bin/env bash
# Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).
# In : target/aar-main.txt, target/aar-test.txt  AAR files in dependency order, written by
#      maven-dependency-plugin:build-classpath (compile scope / test-only scope)
# Out: target/classes/           classes of every compile-scope AAR (javac + surefire see them)
#      target/test-classes/      classes of every test-scope AAR (androidx.test:monitor, ...)
#      target/generated-sources/r/  R.java, final ids, for the app and each AAR package
#      target/resources.ap_      binary resources + manifest, read by Robolectric
set -euo pipefail
base=${1:?usage: build-android-res.sh BASEDIR [BUILDDIR]}
out=${2:-$base/target}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "need aapt and $FRAMEWORK_RES: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

rm -rf "$out/aar" "$out/generated-sources/r" "$out/resources.ap_"
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

res_args=(-S "$base/src/main/res")   # first -S wins: app, then AARs in dependency order
pkgs=()
n=0
unpack() {  # unpack AAR $1 into target/aar/NN-name, copy its classes into $2
  n=$((n + 1))
  dir=$out/aar/$(printf '%02d' "$n")-$(basename "$1" .aar)
  unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    rm -rf "$dir/jar"
    unzip -qo "$jar" -d "$dir/jar"
    rm -rf "$dir/jar/META-INF"
    cp -R "$dir/jar/." "$2/"
  done
}

IFS=: read -r -a aars < "$out/aar-main.txt" || true
for aar in ${aars[@]+"${aars[@]}"}; do
  unpack "$aar" "$out/classes"
  if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
  if [ ! -f "$dir/R.txt" ] || [ -s "$dir/R.txt" ]; then   # library uses resources: needs its R
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
IFS=: read -r -a aars < "$out/aar-test.txt" || true
for aar in ${aars[@]+"${aars[@]}"}; do unpack "$aar" "$out/test-classes"; done

# library modules whose code lives in src/main/java and reads its own R (their resources are in the app's res)
pkgs+=(com.elrolin.calendar.library)
extra=()
if [ ${#pkgs[@]} -gt 0 ]; then
  extra=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)")
fi
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi

"$AAPT" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" ${assets[@]+"${assets[@]}"} \
  -I "$FRAMEWORK_RES" \
  -J "$out/generated-sources/r" ${extra[@]+"${extra[@]}"} \
  -F "$out/resources.ap_"
