// Stand-in for RxHttp 2.x's rxhttp.wrapper.cookie.CookieStore: an OkHttp CookieJar that keeps the
// cookies of each host in a file of that folder, one cookie a line.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {
    private final File directory;

    public CookieStore(File directory) {
        this.directory = directory;
    }

    private File fileOf(HttpUrl url) {
        return new File(directory, url.host());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        Map<String, Cookie> kept = new LinkedHashMap<>();
        for (Cookie cookie : read(url)) kept.put(cookie.name() + cookie.path(), cookie);
        for (Cookie cookie : cookies) kept.put(cookie.name() + cookie.path(), cookie);
        StringBuilder text = new StringBuilder();
        for (Cookie cookie : kept.values()) {
            // Cookies that are not persistent are dropped entirely, so a session cookie never
            // reaches a later request, unlike RxHttp's store, which also keeps cookies in memory
            // for the process.
            if (cookie.persistent() && cookie.expiresAt() > System.currentTimeMillis()) text.append(cookie).append('\n');
        }
        try {
            directory.mkdirs();
            Files.write(fileOf(url).toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        for (Cookie cookie : read(url)) {
            if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) matching.add(cookie);
        }
        return matching;
    }

    private List<Cookie> read(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        File file = fileOf(url);
        if (!file.exists()) return cookies;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null) cookies.add(cookie);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cookies;
    }
}
