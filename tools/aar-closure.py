#!/usr/bin/env python3
"""Compute the full AAR dependency closure of some Android libraries the way Gradle would
(highest requested version wins), reading the POMs through Maven, and print the Maven
<dependency> entries to paste into pom.xml.

Why: many AndroidX/Material/Glide POMs name AAR dependencies without <type>aar</type>
(Maven then looks for a .jar that does not exist), androidx pins sibling modules with exact
ranges like [1.7.1] that make Maven fail on conflicts, and Maven's nearest-wins can pick
older versions than a library needs. Listing the closure flat, every entry with a wildcard
exclusion, sidesteps all three. Also handled: Kotlin-multiplatform roots whose jar is empty
(androidx.annotation:annotation:1.6+ -> annotation-jvm; read from the Gradle .module file),
version families Gradle aligns (lifecycle, activity, fragment, media3, ...), and versions the
registry doesn't serve for an alignment bump (kept at what was asked, noted in the output).

usage: tools/aar-closure.py [-Dmaven.repo.local=...] g:a:v [g:a:v ...]
       a root's version wins over anything requested transitively; exits with
       "not served: g:a:v" when a needed version is not in the registry.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

ANDROID_GROUPS = ("androidx.", "com.google.android.", "com.github.bumptech.glide", "com.airbnb.android",
                  "com.facebook.shimmer", "com.google.android.datatransport", "com.google.firebase",
                  "com.revenuecat", "com.android.billingclient", "io.insert-koin", "com.afollestad", "com.makeramen",
                  "com.jaredrummler", "com.google.dagger", "com.appsflyer", "com.google.android.play", "com.davemorrissey")
NS = "{http://maven.apache.org/POM/4.0.0}"
# groups whose modules Gradle keeps at one version (module-metadata constraints Maven can't see)
ALIGNED = {"androidx.lifecycle", "androidx.arch.core", "androidx.appcompat", "androidx.fragment", "androidx.activity",
           "androidx.emoji2", "androidx.media3", "androidx.datastore", "androidx.room", "androidx.work",
           "androidx.navigation", "androidx.savedstate", ("androidx.core", "core"), ("androidx.core", "core-ktx")}


def align_key(g, a):
    if (g, a) in ALIGNED:
        return ("androidx.core", "core|core-ktx")
    return g if g in ALIGNED else None


mvn_args = [a for a in sys.argv[1:] if a.startswith("-D")]
roots = [a for a in sys.argv[1:] if not a.startswith("-D")]
repo = next((a.split("=", 1)[1] for a in mvn_args if a.startswith("-Dmaven.repo.local=")),
            os.path.expanduser("~/.m2/repository"))


def vkey(v):
    parts = re.split(r"[.\-]", v)
    key = []
    for p in parts:
        m = re.match(r"^(\d+)(.*)$", p)
        if m:
            key.append((1, int(m.group(1)), m.group(2)))
        else:  # qualifier: alpha < beta < rc < (release)
            order = {"alpha": -3, "beta": -2, "rc": -1}
            q = re.match(r"^([a-zA-Z]+)(\d*)$", p)
            if q and q.group(1).lower() in order:
                key.append((0, order[q.group(1).lower()], int(q.group(2) or 0)))
            else:
                key.append((0, 0, p))
    while key and key[-1] == (1, 0, ""):
        key.pop()
    return key


def newer(a, b):
    ka, kb = vkey(a), vkey(b)
    # release (no trailing qualifier) beats qualified versions of the same numbers
    n = max(len(ka), len(kb))
    ka += [(0.5, 0, "")] * (n - len(ka)); kb += [(0.5, 0, "")] * (n - len(kb))
    return ka > kb


def pom_path(g, a, v):
    return os.path.join(repo, *g.split("."), a, v, f"{a}-{v}.pom")


def module_path(g, a, v):
    return pom_path(g, a, v)[:-4] + ".module"


def fetch(coords, ext="pom"):
    path = pom_path if ext == "pom" else module_path
    missing = [c for c in coords if not os.path.exists(path(*c))]
    if not missing:
        return []
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{ext}</type>"
        f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        for g, a, v in missing)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>x</groupId><artifactId>closure-fetch</artifactId><version>1</version>'
                    f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"), *mvn_args,
                        "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve"],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    return [c for c in missing if not os.path.exists(path(*c))]


def kmp_target(g, a, v):
    """A Kotlin-multiplatform root (e.g. androidx.annotation:annotation:1.6.0) is an empty jar whose
    classes live in <a>-jvm or <a>-android; only the Gradle .module file says so."""
    with open(pom_path(g, a, v)) as f:
        if "published-with-gradle-metadata" not in f.read():
            return None
    if not os.path.exists(module_path(g, a, v)):
        return None
    import json
    with open(module_path(g, a, v)) as f:
        variants = json.load(f).get("variants", [])
    found = {}
    for var in variants:
        at = var.get("available-at")
        if at:
            for suffix in ("-android", "-jvm"):
                if at["module"].endswith(suffix):
                    found.setdefault(suffix, (at["group"], at["module"], at["version"]))
    return found.get("-android") or found.get("-jvm")


def read_pom(g, a, v):
    root = ET.parse(pom_path(g, a, v)).getroot()
    props = {"project.version": v, "version": v, "project.groupId": g}
    for p in root.findall(f"{NS}properties/*"):
        props[p.tag.replace(NS, "")] = (p.text or "").strip()
    sub = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    packaging = (root.findtext(f"{NS}packaging") or "jar").strip()
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        scope = (d.findtext(f"{NS}scope") or "compile").strip()
        if scope not in ("compile", "runtime") or (d.findtext(f"{NS}optional") or "").strip() == "true":
            continue
        dv = sub(d.findtext(f"{NS}version")).strip()
        dv = dv.strip("[]()").split(",")[0] if dv else dv
        deps.append((sub(d.findtext(f"{NS}groupId")).strip(), sub(d.findtext(f"{NS}artifactId")).strip(), dv))
    return packaging, deps


pinned = {}
no_align = set()
want = {}
for r in roots:
    g, a, v = r.split(":")
    pinned[(g, a)] = v
    want[(g, a)] = v
done = {}       # (g, a) -> (version processed, packaging)
requested = dict(want)   # (g, a) -> highest version some POM (or a root) asks for
notes = []
others = {}     # non-Android jars requested by Android POMs: (g, a) -> highest version
while True:
    todo = [(g, a, v) for (g, a), v in want.items() if done.get((g, a), (None,))[0] != v]
    if not todo:
        # align version families, then walk again if that raised anything
        top = {}
        for (g, a), v in want.items():
            k = align_key(g, a)
            if k and (k not in top or newer(v, top[k])):
                top[k] = v
        for (g, a) in list(want):
            k = align_key(g, a)
            if k and (g, a) not in pinned and (g, a) not in no_align and newer(top[k], want[(g, a)]):
                want[(g, a)] = top[k]
        todo = [(g, a, v) for (g, a), v in want.items() if done.get((g, a), (None,))[0] != v]
        if not todo:
            break
    absent = fetch(todo)
    for g, a, v in absent:
        if v != requested.get((g, a)):          # an alignment bump the registry doesn't serve: keep what was asked
            notes.append(f"{g}:{a}:{v} not served; kept {requested[(g, a)]}")
            want[(g, a)] = requested[(g, a)]
            no_align.add((g, a))
        else:
            sys.exit(f"not served: {g}:{a}:{v}")
    marked = []
    for c in todo:
        if c not in absent and c[0].startswith(ANDROID_GROUPS):
            with open(pom_path(*c)) as f:
                if "published-with-gradle-metadata" in f.read():
                    marked.append(c)
    fetch(marked, "module")   # one Maven run for all .module files of this round
    for g, a, v in todo:
        if (g, a, v) in absent:
            continue
        packaging, deps = read_pom(g, a, v)
        done[(g, a)] = (v, packaging)
        if g.startswith(ANDROID_GROUPS):
            k = kmp_target(g, a, v)
            if k and k[:2] != (g, a):
                deps.append(k)
        for dg, da, dv in deps:
            if not dv:
                continue
            if not dg.startswith(ANDROID_GROUPS):
                if (dg, da) not in others or newer(dv, others[(dg, da)]):
                    others[(dg, da)] = dv
                continue
            if (dg, da) in pinned:
                continue
            if (dg, da) not in want or newer(dv, want[(dg, da)]):
                want[(dg, da)] = dv
            if (dg, da) not in requested or newer(dv, requested[(dg, da)]):
                requested[(dg, da)] = dv

print("<!-- generated by tools/aar-closure.py " + " ".join(roots) + " -->")
for (g, a), (v, packaging) in sorted(done.items()):
    t = "<type>aar</type>" if packaging == "aar" else ""
    print(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}"
          f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
for n in notes:
    print(f"<!-- {n} -->")
print("<!-- other jars the POMs above ask for (highest version requested); declare the ones you don't already: -->")
for (g, a), v in sorted(others.items()):
    print(f"<!-- {g}:{a}:{v} -->")
