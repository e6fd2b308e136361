// Stand-in for the blocks builder's CloudDB, written from the Updater screen: it reads a project's
// tags from a Redis server with Jedis, off the UI thread, and fires GotValue(tag, value) on it.
// The server is the system property clouddb.redis, as host:port; it defaults to this machine.
package com.google.appinventor.components.runtime;

import redis.clients.jedis.HostAndPort;
import redis.clients.jedis.Jedis;

public class CloudDB extends AndroidNonvisibleComponent {
    /** The system property that names the Redis server, as host:port. */
    public static final String SERVER_PROPERTY = "clouddb.redis";

    private String projectId = "";

    public CloudDB(Form container) {
        super(container);
    }

    /** The project whose tags this reads: a Redis hash of that name, a field per tag. */
    public void ProjectID(String projectId) {
        this.projectId = projectId;
    }

    /** Fires GotValue with the tag's value, or with valueIfTagNotThere when the tag has none. */
    public void GetValue(String tag, Object valueIfTagNotThere) {
        form.runInBackground(this, "GotValue", () -> {
            try (Jedis jedis = new Jedis(HostAndPort.from(System.getProperty(SERVER_PROPERTY, "localhost:6379")))) {
                String value = jedis.hget(projectId, tag);
                return new Object[] {tag, value == null ? valueIfTagNotThere : value};
            }
        });
    }
}
