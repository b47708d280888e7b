// Stand-in for the UMP consent SDK's form description (renamed consent.ConsentForm): the form's key and its content.
package consent;

public class ConsentForm {
    public final String formKey;
    public final String content;

    public ConsentForm(String formKey, String content) {
        this.formKey = formKey;
        this.content = content;
    }
}
