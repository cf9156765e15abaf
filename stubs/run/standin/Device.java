/*
 * The stand-in device: starts the stand-in API server, points "api.base" and the HTTP proxy at it,
 * and runs the app under Robolectric (DeviceSession), taking commands from standard input.
 */
package standin;

import java.io.File;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class Device {

    static ApiServer sServer;

    public static void main(String[] args) throws Exception {
        sServer = new ApiServer(new File(args.length > 0 ? args[0] : "stubs/run/data"), 0);
        System.setProperty("api.base", sServer.base());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", sServer.base().substring(sServer.base().lastIndexOf(':') + 1));
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(DeviceSession.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        sServer.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
