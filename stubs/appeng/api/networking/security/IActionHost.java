// Stand-in for AE2's IActionHost: a device that acts on its network through a node.
package appeng.api.networking.security;

import appeng.api.networking.*;

public interface IActionHost { IGridNode getActionableNode(); }
