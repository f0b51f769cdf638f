/*
 * Posts the player's name, phone number and combined win points to the address in the "url"
 * application property, then shows an alert on the shared GamePlay that depends on the server's
 * reply code. Running as a Thread keeps the network call away from the caller.
 */
package unnamed;

import javax.microedition.lcdui.AlertType;

// Sends the score to the server.
final class ScoreSender extends Thread {

    private final GamePlay gamePlay;

    ScoreSender(GamePlay gamePlay) {
        this.gamePlay = gamePlay;
    }

    public void run() {
        try {
            String name = "";
            // An empty player name is sent as "Noname".
            if (gamePlay.playername.compareTo("") == 0) {
                name = "Noname";
            } else {
                name = gamePlay.playername;
            }
            // The score is the sum of three point counters, so 3, 2 and 1 send 6.
            int score = this.gamePlay.game.playerwinPts + this.gamePlay.game.nplayerwinPts + this.gamePlay.game.hplayerwinPts;
            final String url = Main.instance.getAppProperty("url");
            System.out.println("" + new String(name.getBytes("UTF-8")));
            String param = "nickName=" + GamePlay.convert(name) + "&phone=" + gamePlay.phoneNumber + "&score=" + score;
            String resuMessg = GamePlay.postViaHttpConnection(url, param.getBytes());
            // Any other reply shows no alert.
            if (resuMessg.equals("-1")) {
                gamePlay.alertFunction("Alert", "Oops Please Try Again !", AlertType.ERROR);
            } else if (resuMessg.equals("-2")) {
                gamePlay.alertFunction("Alert", "Security exception.Please allowed all Permision.", AlertType.ERROR);
            } else if (resuMessg.equals("1")) {
                gamePlay.alertFunction("Alert", "High score sent sucessufully.", AlertType.INFO);
            } else if (resuMessg.equals("0")) {
                gamePlay.alertFunction("Alert", "Parameter missing.", AlertType.INFO);
            }
        } catch (Exception ex) {
            System.out.println("exception in load score");
            ex.printStackTrace();
        }
    }
}
