// Stand-in for the app's backend: starts BackendServer on the given port (argument or http.proxyPort) and blocks.
package backend;

public class Main {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("http.proxyPort", "8080"));
        BackendServer server = BackendServer.start(port);
        System.out.println("[backend] listening on 127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }
}
