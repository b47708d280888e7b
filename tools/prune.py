#!/usr/bin/env python3
"""Finds the first-commit files that do not compile yet and lists them in build-excluded.txt.

Runs `mvn compile` again and again; each round adds the app files the compilers name in an error
(a file left out can make its users fail in the next round) until the build is green. Run it after
filling gaps with `--retry` to take every listed file back in first and keep out only what still fails.
usage: tools/prune.py [--retry] [--rounds N]
"""
import re, subprocess, sys, os
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, "build-excluded.txt")
BUILD = os.environ.get("BUILD_DIR", os.path.join(ROOT, "target"))
pat = re.compile(r"(?:file://)?" + re.escape(os.path.join(BUILD, "app-src/")) + r"([^:\s\[]+\.(?:kt|java))")

def read():
    if not os.path.exists(LIST):
        return []
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith("#")]

def write(paths):
    with open(LIST, "w") as f:
        f.write("# first-commit files (below src/main/java) still out of the build; tools/prune.py keeps this list\n")
        for p in sorted(set(paths)):
            f.write(p + "\n")

retry = "--retry" in sys.argv
rounds = int(sys.argv[sys.argv.index("--rounds") + 1]) if "--rounds" in sys.argv else 40
before = set(read())
excluded = set() if retry else set(before)
why = {}
for i in range(rounds):
    write(excluded)
    # no class files of an earlier round: a stale one would let its users compile here and fail on a clean build
    subprocess.run(["rm", "-rf", os.path.join(BUILD, "classes"), os.path.join(BUILD, "kotlin-ic")])
    r = subprocess.run(["mvn", "-B", "-q", "compile", "-Dbuild.dir=" + BUILD], cwd=ROOT, capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = set(m.group(1) for m in pat.finditer(out))
    for line in out.splitlines():
        m = pat.search(line)
        if m and m.group(1) not in excluded and m.group(1) not in why:
            why[m.group(1)] = line[m.end():].split(" ", 1)[-1].strip()[:160]
    print(f"round {i}: exit {r.returncode}, {len(bad)} failing files, {len(excluded)} excluded", flush=True)
    if r.returncode == 0:
        break
    if not bad:
        print(out[-6000:]); sys.exit(1)
    excluded |= bad
write(excluded)
with open(os.path.join(BUILD, "excluded-why.txt"), "w") as f:
    for p in sorted(why):
        if p in excluded:
            f.write(f"{p}\t{why[p]}\n")
if retry:
    print("newly out:", sorted(excluded - before))
    print("back in:", len(before - excluded))
