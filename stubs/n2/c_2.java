// Stand-in for the data encoders library's object encoder: writes one value's fields.
package n2;

import java.io.IOException;

public interface c_2<T> {
    void a(T value, p2.e_2 context) throws IOException;
}
