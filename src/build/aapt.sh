#!/usr/bin/env bash
# Unpacks the support library AARs that Maven copied to <build dir>/support-aars: their classes go
# to <build dir>/classes, where the compiler and the tests find them, and their resources go to aapt
# beside the app's own, which makes R for the app and for each library package, and the resource
# apk.
# Arguments: the framework-res.apk to link against, the build dir, the R folder, the resource apk.
set -euo pipefail
cd "$(dirname "$0")/../.."
framework_res=$1
target=$2
r_dir=$3
resource_apk=$4
mkdir -p "$target/classes" "$r_dir"
res_dirs=()
packages=()
# design's resources take precedence over appcompat's, and both over the libraries beneath them
aars=$target/support-aars
for aar in $(ls "$aars"/*.design-*.aar "$aars"/*.appcompat-*.aar
        ls "$aars"/*.aar | grep -v -e '\.design-' -e '\.appcompat-'); do
    dir=${aar%.aar}
    rm -rf "$dir"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then (cd "$target/classes" && jar xf "$jar"); fi
    done
    if [ -d "$dir/res" ]; then res_dirs+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$r_dir" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" --extra-packages "$extra" \
    -A src/main/assets -I "$framework_res" -F "$resource_apk"
