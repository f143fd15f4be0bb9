// Stand-in for Blaze3D's DefaultVertexFormat: the layouts the mod names.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat POSITION_COLOR = new VertexFormat();
    public static final VertexFormat NEW_ENTITY = new VertexFormat();
}
