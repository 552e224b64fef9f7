#!/usr/bin/env python3
"""Maintenance only (the build never runs it): resolves the closure of android-libs/aar-roots.txt with
Maven (dependency:tree on a scratch POM), takes the newest requested version of each artifact, applies
the roots marked "force" and the "align GROUP VERSION" lines, and prints group:artifact:version:packaging,
from which the LOCK block of android-libs/pom.xml is written. Usage: python3 tools/aar-lock.py android-libs/aar-roots.txt"""
import re, subprocess, sys, os
from functools import cmp_to_key
roots=[];forced={};align={}
for l in open(sys.argv[1]):
    p=l.split()
    if not p: continue
    if p[0]=='align': align[p[1]]=p[2]; continue
    t,gav=p[0],p[1]; g,a,v=gav.split(':'); roots.append((t,g,a,v))
    if len(p)>2: forced[(g,a)]=v
def vkey(v):
    out=[]
    for x in re.split(r'[.\-]',v):
        out.append((0,int(x),'') if x.isdigit() else (-1,0,x))
    return out
def newer(a,b): return vkey(a)>vkey(b)
managed={(g,a):v for t,g,a,v in roots}
def apply(ga,v):
    if ga in forced: return forced[ga]
    if ga[0] in align: return align[ga[0]]
    return v
repo=os.path.expanduser('~/.m2/repository')
for it in range(15):
    deps=''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{managed[(g,a)]}</version><type>{t}</type></dependency>' for t,g,a,v in roots)
    dm=''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>' for (g,a),v in managed.items() for t in ('jar','aar'))
    open('/tmp/aar-lock-pom.xml','w').write(f'<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><dependencyManagement><dependencies>{dm}</dependencies></dependencyManagement><dependencies>{deps}</dependencies></project>')
    r=subprocess.run(['mvn','-B','-q','-f','/tmp/aar-lock-pom.xml','org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree','-Dverbose','-DoutputFile=/tmp/aar-lock-tree.txt'],capture_output=True,text=True)
    if r.returncode: print(r.stdout[-3000:]); sys.exit(1)
    txt=open('/tmp/aar-lock-tree.txt').read()
    seen={}
    for m in re.finditer(r'([\w.\-]+):([\w.\-]+):(jar|aar|pom|bundle):([\w.\-]+)(?::(\w+))?(.*)',txt):
        g,a,t,v,sc,rest=m.groups()
        vs=[v]+re.findall(r'(?:managed from|conflict with|duplicate)\s+([\w.\-]+)',rest)
        for x in vs:
            if x[0].isdigit():
                k=(g,a); 
                if k not in seen or newer(x,seen[k]): seen[k]=x
    changed=False
    for k,v in seen.items():
        nv=apply(k,v)
        if k in forced and newer(v,forced[k]): print('WARNING',k,v,'requested, forced to',forced[k],file=sys.stderr)
        if managed.get(k)!=nv: managed[k]=nv; changed=True
    if not changed: break
out=[]
for (g,a),v in sorted(managed.items()):
    pom=f"{repo}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom"
    pk='jar'
    if os.path.exists(pom):
        m=re.search(r'<packaging>(\w+)</packaging>',open(pom).read())
        if m: pk=m.group(1)
    else: pk='?'
    out.append(f'{g}:{a}:{v}:{pk}')
print('\n'.join(out))
