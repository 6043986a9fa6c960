#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes on the class path
# (target/classes; test-only AARs into target/test-classes) and runs aapt to make R and the resource package.
set -euo pipefail
target=$1
framework=$2
app_package=com.torbelor.tismartcab.client
rm -rf "$target/aar" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
res=()
packages=()
for aar in "$target"/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$target/aars/main/$name.aar" ]; then
        classes="$target/classes"
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
        package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d'"' -f2)
        packages+=("$package")
    else
        classes="$target/test-classes"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        # exit code 11: a jar with nothing outside META-INF
        if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$classes" -x 'META-INF/*' || [ $? -eq 11 ]; fi
    done
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --custom-package "$app_package" --extra-packages "$extra" \
    -S src/main/res "${res[@]}"
