/*
 * Empty model marked @Keep; it declares no fields.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

@Keep
public class MobileModel {
}
