/*
 * Serializes a value by running adapter.b into a writer that encodes UTF-8 into an in-memory
 * buffer, then wraps the collected bytes together with the JSON media type in a y_2.
 */
package network.converter;

import app.network.h_2;

import cb.r;

import nh.s_2;
import nh.y_2;

import java.io.EOFException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import xh.d_2;
import xh.e_2;

public final class JsonRequestBodyConverter<T> implements h_2 {

    public static final s_2 mediaType = s_2.a("application/json; charset=UTF-8");
    public static final Charset utf8 = Charset.forName("UTF-8");

    public final cb.h_2 gson;
    public final r<T> adapter;

    public JsonRequestBodyConverter(cb.h_2 gson, r<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object value) {
        e_2 buffer = new e_2();
        OutputStreamWriter writer = new OutputStreamWriter(new d_2(buffer), utf8);
        jb.b_2 jsonWriter = new jb.b_2(writer);
        jsonWriter.A = false;
        adapter.b(jsonWriter, (T) value);
        // This close must come before the buffer is read, because OutputStreamWriter keeps encoded
        // characters of its own until it is flushed or closed, so reading earlier could miss
        // output.
        jsonWriter.close();
        byte[] bytes;
        try {
            if (false) {
                throw (EOFException) null;
            }
            bytes = buffer.N(buffer.v);
        } catch (EOFException e) {
            // Rethrown as an error so that method a declares no checked exception.
            throw new AssertionError(e);
        }
        return new y_2(mediaType, new xh.h_2(bytes));
    }
}
