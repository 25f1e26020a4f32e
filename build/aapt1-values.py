"""Rewrites an AAR's values for Debian's aapt 1: <id> tags become <item type="id">, and an attribute
listed twice in one declare-styleable keeps its first entry,
and a framework attribute is not given a format again."""
import pathlib, re, sys

for f in pathlib.Path(sys.argv[1]).glob("values*/*.xml"):
    text = f.read_text(encoding="utf-8")
    new = re.sub(r"<id(\s+name=)", r'<item type="id"\1', text)
    new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)

    def dedupe(m):
        seen = set()
        def keep(a):
            name = a.group(1)
            if name in seen:
                return ""
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"\s*/>', keep, m.group(0))

    new = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, new, flags=re.S)
    if new != text:
        f.write_text(new, encoding="utf-8")
