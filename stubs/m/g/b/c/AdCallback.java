/* Stand-in for the ad SDK's callback type (the Application passes itself to init); the stand-in SDK calls nothing on it. */
package m.g.b.c;

public interface AdCallback {
}
