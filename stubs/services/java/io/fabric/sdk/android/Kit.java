// Stand-in for Fabric (plain service stand-in, nothing is reported): a kit that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
