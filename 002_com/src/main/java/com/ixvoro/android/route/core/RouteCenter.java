/*
 * Resolves route paths to destinations in two tiers. init finds the root classes and lets each
 * fill the group index, which maps group names to group classes. complete looks a path up in the
 * route table. On a miss it creates the path's group class once to load all of that group's
 * routes, drops the group from the index and tries again. Both entry points synchronize on the
 * class, guarding the two static maps.
 */
package com.ixvoro.android.route.core;

import android.content.Context;

import com.ixvoro.android.route.Postcard;
import com.ixvoro.android.route.exception.HandlerException;
import com.ixvoro.android.route.exception.NoRouteFoundException;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.RouteGroup;
import com.ixvoro.android.route.template.RouteRoot;

import dalvik.system.DexFile;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Holds the route tables: the group index from every root table (BestRoute$$Root$$app and any
 * other module's BestRoute$$Root$$ class in the routes package), and the routes of the groups
 * loaded so far. A group is loaded the first time one of its paths is asked for.
 */
public class RouteCenter {
    private static final String ROUTES_PACKAGE = "com.ixvoro.android.route.routes";
    private static final String ROOT_PREFIX = "BestRoute$$Root$$";

    /**
     * Group name to group class; an entry leaves once its group has loaded.
     */
    private static final Map<String, Class<? extends RouteGroup>> groupsIndex = new HashMap<>();
    /**
     * Exact path to route meta; it only grows as groups load.
     */
    private static final Map<String, RouteMeta> routes = new HashMap<>();

    private RouteCenter() {
    }

    public synchronized static void init(Context context) {
        try {
            ClassLoader loader = RouteCenter.class.getClassLoader();
            // A TreeSet removes duplicate names and orders them, so root tables load in name
            // order.
            TreeSet<String> classNames = findRootClasses(loader);
            if (classNames.isEmpty()) {
                // An installed app keeps its classes in its dex files, which the class loader
                // lists no folders for.
                for (Enumeration<String> entries = new DexFile(context.getPackageCodePath()).entries(); entries.hasMoreElements(); ) {
                    String name = entries.nextElement();
                    // Matches the full class name, e.g. BestRoute$$Root$$app in the routes
                    // package.
                    if (name.startsWith(ROUTES_PACKAGE + "." + ROOT_PREFIX)) {
                        classNames.add(name);
                    }
                }
            }
            // Each root is initialized and built through its public no-argument constructor, then
            // writes its groups into groupsIndex.
            for (String className : classNames) {
                ((RouteRoot) Class.forName(className, true, loader).getConstructor().newInstance()).loadInto(groupsIndex);
            }
        } catch (Exception e) {
            // Any failure here, from the scan, the dex file or a constructor, comes out as
            // HandlerException with the original message.
            throw new HandlerException("BestRoute::Init route center exception! [" + e.getMessage() + "]");
        }
    }

    /**
     * Fills the postcard's destination and type from the route under its path, the key exactly as
     * the caller passed it.
     */
    public synchronized static void complete(Postcard postcard) {
        RouteMeta routeMeta = routes.get(postcard.getPath());
        if (null == routeMeta) {
            Class<? extends RouteGroup> groupClass = groupsIndex.get(postcard.getGroup());
            // A group that has already loaded is gone from the index, so a path that group lacks
            // ends here rather than loading the group again.
            if (null == groupClass) {
                throw new NoRouteFoundException("BestRoute::There is no route match the path [" + postcard.getPath() + "], in group [" + postcard.getGroup() + "]");
            }
            try {
                groupClass.getConstructor().newInstance().loadInto(routes);
                // The group is removed only after a successful load; if loadInto throws, it stays
                // indexed and the next call tries again.
                groupsIndex.remove(postcard.getGroup());
            } catch (Exception e) {
                throw new HandlerException("BestRoute::Fatal exception when loading group meta. [" + e.getMessage() + "]");
            }
            // The second pass either finds the path or fails at the index check, so the recursion
            // goes at most one level deep.
            complete(postcard);
        } else {
            postcard.setDestination(routeMeta.getDestination());
            postcard.setType(routeMeta.getType());
        }
    }

    private static TreeSet<String> findRootClasses(ClassLoader loader) throws Exception {
        TreeSet<String> classNames = new TreeSet<>();
        // Class loader resources use slashes, e.g. com/…/route/routes.
        String dir = ROUTES_PACKAGE.replace('.', '/');
        Enumeration<URL> urls = loader.getResources(dir);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // A jar lists every entry by its full path, so the package directory is part of the
            // prefix test.
            if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith(dir + "/" + ROOT_PREFIX) && name.endsWith(".class")) {
                        // Drops ".class" (6 characters) and turns slashes into dots, e.g.
                        // …/routes/BestRoute$$Root$$app.class becomes
                        // …routes.BestRoute$$Root$$app.
                        classNames.add(name.substring(0, name.length() - 6).replace('/', '.'));
                    }
                }
            } else if ("file".equals(url.getProtocol())) {
                // A directory holds bare file names, so the package is prefixed; list() gives null
                // when the path is not a readable directory.
                String[] names = new File(url.toURI()).list();
                if (names != null) {
                    for (String name : names) {
                        if (name.startsWith(ROOT_PREFIX) && name.endsWith(".class")) {
                            classNames.add(ROUTES_PACKAGE + "." + name.substring(0, name.length() - 6));
                        }
                    }
                }
            }
        }
        return classNames;
    }
}
