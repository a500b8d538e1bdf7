// Replacement for the remote feed servers: with -Djava.protocol.handler.pkgs=feedstub the JVM uses
// this handler for every https URL and it sends the request to the local FeedServer instead.
package feedstub.https;

import feedstub.FeedServer;
import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public class Handler extends URLStreamHandler {
    /** A real HttpURLConnection to http://127.0.0.1:port/key, key = FeedServer.key(url). */
    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        return new URL("http", "127.0.0.1", FeedServer.port(), "/" + FeedServer.key(u.toExternalForm()))
                .openConnection(Proxy.NO_PROXY);
    }

    @Override
    protected URLConnection openConnection(URL u, Proxy p) throws IOException {
        return openConnection(u);
    }
}
