// Stand-in for ArchitectureCraft's ClientProxy.
package com.elytradev.architecture.client.proxy;
import com.elytradev.architecture.client.render.shape.*;
public class ClientProxy { public static final ShapeRenderDispatch SHAPE_RENDER_DISPATCHER = new ShapeRenderDispatch(); }
