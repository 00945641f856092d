package com.zenvivia.znfarm;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

/**
 * Test helper: the requests HttpUtil has sent, read from its OkHttp request log ("--> GET url").
 */
public final class Requests {
    private static final List<String> SENT = new CopyOnWriteArrayList<>();
    /** Held here: the log manager keeps loggers only weakly. */
    private static final Logger LOG = Logger.getLogger("okhttp3.OkHttpClient");

    static {
        LOG.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                if (record.getMessage() != null && record.getMessage().startsWith("--> ")) {
                    SENT.add(record.getMessage());
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    private Requests() {
    }

    /** The logged request lines holding the text (a route such as "/index/pricelist"), oldest first. */
    public static List<String> to(String route) {
        return SENT.stream().filter(line -> line.contains(route)).collect(Collectors.toList());
    }
}
