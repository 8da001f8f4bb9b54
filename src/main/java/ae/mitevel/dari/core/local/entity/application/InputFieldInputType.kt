/*
 * Input kinds an application field may accept: text, number, email or phone.
 */
package ae.mitevel.dari.core.local.entity.application

enum class InputFieldInputType { TEXT, NUMBER, EMAIL, PHONE }
