/* Stand-in for the ad SDK's marker interface for activities that may host ads and consent dialogs. */
package m.g.b.c;

public interface HostActivity {
}
