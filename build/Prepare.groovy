// Build step run at Maven's initialize phase (gmavenplus). Android's Gradle plugin is not used here, so this
// does its part: it puts each AAR's classes.jar (and libs/*.jar) on the class path, copies the compiled
// sources (all of src/main/java less excluded-sources.txt), and runs Debian's aapt to link the resources
// and write the R classes of the app's library packages and of every Android library.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aarDir = new File(target, "aar")
aarDir.mkdirs()

def unzip = { File zip, File out ->
    def zf = new ZipFile(zip)
    zf.entries().each { e ->
        if (e.name.endsWith('.so')) return
        def f = new File(out, e.name)
        if (e.isDirectory()) { f.mkdirs() } else { f.parentFile.mkdirs(); f.withOutputStream { o -> o << zf.getInputStream(e) } }
    }
    zf.close()
}

def handler = new DefaultArtifactHandler("jar")
handler.setAddedToClasspath(true)
handler.setLanguage("java")
def added = []
def libRes = []
def libPackages = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def out = new File(aarDir, "${a.groupId}-${a.artifactId}-${a.version}")
    if (!new File(out, "AndroidManifest.xml").exists()) unzip(a.file, out)
    def jars = [new File(out, 'classes.jar')]
    def libs = new File(out, 'libs')
    if (libs.isDirectory()) jars += libs.listFiles().findAll { it.name.endsWith('.jar') }.sort()
    jars.eachWithIndex { j, i ->
        if (!j.exists()) return
        def na = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, "jar", "aar" + i, handler)
        na.setFile(j)
        added << na
    }
    def manifest = new File(out, "AndroidManifest.xml")
    def pkg = (manifest.text =~ /package="([^"]+)"/)
    if (pkg.find()) libPackages << pkg.group(1)
    def res = new File(out, "res")
    if (res.isDirectory() && res.list().length > 0) libRes << res
}
def all = new LinkedHashSet(project.artifacts)
all.addAll(added)
project.setResolvedArtifacts(all)
project.setArtifacts(all)

// Sources: one list names the first-commit files not yet compiled.
def excluded = session.userProperties.getProperty("kc") ? [] as Set :
    new File(base, "excluded-sources.txt").readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
["main", "test"].each { set ->
    def srcOut = new File(target, "src-" + set)
    srcOut.deleteDir()
    srcOut.mkdirs()
    def srcIn = new File(base, "src/" + set + "/java")
    if (!srcIn.isDirectory()) return
    srcIn.eachFileRecurse { f ->
        if (!f.isFile()) return
        def rel = srcIn.toPath().relativize(f.toPath()).toString()
        if (excluded.contains("src/" + set + "/java/" + rel)) return
        def o = new File(srcOut, rel)
        o.parentFile.mkdirs()
        o.bytes = f.bytes
    }
}

// Resources: aapt1 knows attributes up to API 29; drop newer ones from copies of the libraries' values.
def resCopy = new File(target, "aar-res")
def resArgs = []
def appRes = new File(base, "src/main/res")
if (appRes.isDirectory()) resArgs += ["-S", appRes.path]
libRes.each { r ->
    def c = new File(resCopy, r.parentFile.name)
    if (!c.exists()) {
        r.eachFileRecurse { f ->
            if (!f.isFile()) return
            def rel = r.toPath().relativize(f.toPath()).toString()
            if (rel.startsWith("navigation") || rel.split("/")[0] =~ /-v(3\d|[4-9]\d)\b/) return
            def o = new File(c, rel)
            o.parentFile.mkdirs()
            if (f.name.endsWith(".xml") && rel.startsWith("values"))
                o.text = f.getText("UTF-8").replaceAll(/(?m)^.*android:lStar.*$\n?/, "")
                    .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            else o.bytes = f.bytes
        }
    }
    resArgs += ["-S", c.path]
}
def gen = new File(target, "generated-sources/r")
gen.deleteDir()
gen.mkdirs()
def extra = (["com.global.imac.libdata360", "com.syvivik.libdata360_compose"] + libPackages).join(":")
def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", new File(base, "src/main/AndroidManifest.xml").path] + resArgs +
          ["--extra-packages", extra, "-I", "/usr/share/android-framework-res/framework-res.apk",
           "-J", gen.path, "-F", new File(target, "app.ap_").path]
def p = cmd.execute()
def err = new StringBuffer()
p.consumeProcessErrorStream(err)
p.inputStream.text
if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)
// The app's own R.java stays in src/main/java; its ids are pinned by res/values/public.xml.
new File(gen, "com/global/imac/global360/R.java").delete()

def testRes = new File(target, "test-classes/com/android/tools")
testRes.mkdirs()
new File(testRes, "test_config.properties").text =
    "android_resource_apk=" + new File(target, "app.ap_").path + "\n" +
    "android_merged_manifest=" + new File(base, "src/main/AndroidManifest.xml").path + "\n" +
    "android_custom_package=com.global.imac.global360\n"
