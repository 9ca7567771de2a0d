// Stand-in for the libGDX engine (obfuscated name): ShaderProgram. Plain, paints nothing.
package a2;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps its sources and the integer uniforms set on it; compiles nothing.
 */
public class n_2
{
    public static boolean E = true; // pedantic

    private final String vertexShader;
    private final String fragmentShader;
    private final Map<String, Integer> uniforms = new HashMap<>();

    public n_2(String vertexShader, String fragmentShader)
    {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    public n_2(x1.a_2 vertexShader, x1.a_2 fragmentShader)
    {
        this(vertexShader.readString(), fragmentShader.readString());
    }

    public void K()
    {
    }

    public void i()
    {
    }

    public void l0(String name, int value)
    {
        uniforms.put(name, value);
    }
}
