// Stand-in for AE2's ILocatable: something found by its serial (the security terminal).
package appeng.api.features;

public interface ILocatable { long getLocatableSerial(); }
