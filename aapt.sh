#!/usr/bin/env bash
# Unpacks the aar libraries that maven-dependency-plugin copied into $1, puts their classes into $3
# and runs Debian's aapt over the app's and the libraries' resources: R sources go to $2, the
# compiled resources to target/resources.ap_.
set -euo pipefail
aars=$1 rdir=$2 classes=$3
cd "$(dirname "$0")"
res=() packages=()
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" "$classes"
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
    if [ -d "$dir/res" ]; then
        # Debian's aapt does not take <id name="..."/> in values files.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p "$rdir"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$rdir" -F target/resources.ap_ \
    ${extra:+--extra-packages "$extra"}
