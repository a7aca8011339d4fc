/*
 * Builds the HTML body of an email that reminds the user of their security question and answer,
 * asks for a store review and gives privacy and contact links.
 */
package app.billing;

public class EmailTemplate {
    /**
     * Inserted as the target of the footer's Privacy Policy link.
     */
    public static final String PRIVACY_POLICY_URL =
            "https://developer.example/privacy-policy.html";

    /**
     * Lays out three rounded boxes and a footer: a green box with the question and answer, a blue
     * box linking to marketUrl, and a blue share box. The footer paragraph holds the privacy link
     * and a mailto link for toEmail; a null argument appears as the text "null".
     */
    public static String buildEmailHtml(
            String toEmail, String question, String answer, String marketUrl) {
            // Every style is inline on its element. toEmail is appended twice, once as the mailto
            // target and once as the visible link text.
            StringBuilder sb = new StringBuilder()
                .append("<div style=\"color:#fff;width:90%;background-color: #0A6056;border:1px solid #0A6056;border-radius: 10px; padding-left: 15px;padding-right: 15px;padding-bottom:5px;min-height:110px\">\n")
                .append("<h3 style=\"font-family:Verdana;color:#fff\">Hi there !<br>Thanks for using our app...</h3>\n\n")
                .append("<h4 style=\"font-family:Arial;color:#ffffff\">Your Security Question : ").append(question).append(" </h4>\n")
                .append("<h4 style=\"font-family:Arial;color:#ffffff\">Your Answer : ").append(answer).append(" </h4>\n")
                .append("</div>\n\n\n\n")
                .append("<div style=\"margin-top:20px;color:#fff;width:90%;background-color: #2e65f4;border:1px solid #2e65f4;border-radius: 10px; padding-left: 15px;padding-right: 15px;padding-bottom:5px;min-height:110px\">\n\n")
                .append("<h4 style=\"font-family:verdana;color:#fff\">Kindly support us by leaving 5-stars review.</h4>\n\n")
                .append("If this app helps you, kindly support us by <a href=\"")
                .append(marketUrl)
                .append("\" style=\"color:#02b4f5\">leaving 5-stars review on google play store.</a> which will help us to improve further.\n")
                .append("</div>\n\n\n")
                .append("<div style=\"margin-top:20px;color:#fff;width:90%;background-color: #2e65f4;border:1px solid #2e65f4;border-radius: 10px; padding-left: 15px;padding-right: 15px;padding-bottom:5px;min-height:110px\">\n\n")
                .append("<h4 style=\"font-family:verdana;color:#fff\">Share with your friends and families.</h4>\n")
                .append("Share this app to your friends and families to help them block websites.\n\n")
                .append("</div>\n\n\n")
                .append("<p style=\"margin-top:15px; font-family:verdana;font-size: 12px\">\n")
                .append("Privacy Policy : <a href=\"")
                .append(PRIVACY_POLICY_URL)
                .append("\" style=\"color:#02b4f5\">Click here.</a><br>\n\n")
                .append("This email was send from AppBlock : Website Blocker to <a href=\"mailto:")
                .append(toEmail)
                .append("\" style=\"color:#02b4f5\">")
                .append(toEmail)
                .append("</a><br>\n")
                .append("For any query, drop us an email on : <a href=\"mailto:support@developer.example\" style=\"color:#02b4f5\">support@developer.example</a>\n")
                .append("</p>");
            return sb.toString();
        }
}
