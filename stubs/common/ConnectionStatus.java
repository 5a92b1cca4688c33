// Ads SDK stand-in; not the real SDK.
package common;

public final class ConnectionStatus {
}
