/* Stand-in for AndEngine (GLES2): a plain holder; the stand-in draws nothing. */
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
