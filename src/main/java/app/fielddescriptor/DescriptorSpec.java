/*
 * Narrows Converter to converters of T that take a ConversionContext.
 */
package app.fielddescriptor;

public interface DescriptorSpec<T> extends Converter<T, ConversionContext> {

}
