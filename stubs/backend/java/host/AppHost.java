// The stand-in host that runs the app on Robolectric: starts the backend stand-in, then the launcher's first-run flow.
package host;

import backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public class AppHost {
    public static void main(String[] args) throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        System.out.println("[host] backend stand-in on 127.0.0.1:" + server.port());
        Result result = JUnitCore.runClasses(AppHostRun.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        int failed = result.getFailureCount();
        System.out.println((result.getRunCount() - failed) + " passed, " + failed + " failed");
        server.stop();
        System.exit(failed == 0 && result.getRunCount() > 0 ? 0 : 1);
    }
}
