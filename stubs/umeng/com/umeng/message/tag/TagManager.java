// Stand-in for the Umeng push SDK's com.umeng.message.tag.TagManager: keeps this device's push
// tags.
package com.umeng.message.tag;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class TagManager {
    private final Set<String> tags = new LinkedHashSet<String>();

    public synchronized void add(String... tags) {
        Collections.addAll(this.tags, tags);
    }

    public synchronized void reset() {
        tags.clear();
    }
}
