/*
 * A Robolectric shadow of DexFile that lets it run on the JVM. The constructor and close do
 * nothing, and loadDex builds a DexFile that opens no file. entries answers from the class path:
 * it searches every root that holds the routes package, both directories and jars. It returns the
 * class names found there in dotted form, each name once.
 */
package com.quabevo.storymer.host;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's dex file for ARouter: on the JVM there is no dex to open, so the class names ARouter scans
 * for (its route, interceptor and provider tables) are read from the class path instead.
 */
@Implements(className = "dalvik.system.DexFile", isInAndroidSdk = false)
public class ShadowDexFile {
    /**
     * A slash-separated resource path, looked up on every class path root.
     */
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static Object loadDex(String sourcePathName, String outputPathName, int flags) throws Exception {
        // Building the object through this class loader's DexFile routes the call to the empty
        // shadow constructor, so sourcePathName is only passed along.
        return Class.forName("dalvik.system.DexFile", true, ShadowDexFile.class.getClassLoader())
                .getConstructor(String.class).newInstance(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException, URISyntaxException {
        List<String> names = new ArrayList<>();
        // getResources returns one URL per root that has this package, so tables spread over
        // several output directories and jars are all read.
        Enumeration<URL> roots = ShadowDexFile.class.getClassLoader().getResources(ROUTES);
        while (roots.hasMoreElements()) {
            URL url = roots.nextElement();
            if ("file".equals(url.getProtocol())) {
                // listFiles gives null for a non-directory or on an I/O error, which is treated as
                // empty here; only direct children are listed.
                File[] files = new File(url.toURI()).listFiles();
                for (File file : files == null ? new File[0] : files) {
                    add(names, ROUTES + "/" + file.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                String path = url.getPath();
                // A jar URL's path looks like
                // "file:/libs/a.jar!/com/alibaba/android/arouter/routes"; cutting at "!/" leaves
                // "file:/libs/a.jar", the jar file itself.
                try (JarFile jar = new JarFile(new File(new URL(path.substring(0, path.indexOf("!/"))).toURI()))) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        // The prefix test also takes entries in nested folders, which the
                        // directory branch does not reach.
                        if (entry.getName().startsWith(ROUTES + "/")) {
                            add(names, entry.getName());
                        }
                    }
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void add(List<String> names, String path) {
        if (path.endsWith(".class")) {
            // For example, "com/alibaba/android/arouter/routes/X.class" becomes
            // "com.alibaba.android.arouter.routes.X"; folder entries and other non-class files are
            // skipped.
            String name = path.substring(0, path.length() - ".class".length()).replace('/', '.');
            // A class on two roots is kept once, at its first place in class path order.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
    }

    @Implementation
    protected void close() {
    }
}
