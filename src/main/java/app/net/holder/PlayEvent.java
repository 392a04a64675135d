/*
 * EventBus payload naming a resource and an int state. The one-argument constructor leaves state
 * 0, and PlayThread passes TYPE_DEFAULT when a clip's file is missing.
 */
package app.net.holder;

import com.velvalix.frame.diandu.bean.ResourceData;

public class PlayEvent {
    public static int TYPE_DEFAULT = 1;
    private ResourceData resource;
    private int state = 0;
    private boolean enabled = true;

    public PlayEvent(ResourceData resource) {
        this.resource = resource;
    }

    public PlayEvent(ResourceData resource, int state) {
        this.resource = resource;
        this.state = state;
    }

    public ResourceData getResource() {
        return resource;
    }

    public int getState() {
        return state;
    }
}
