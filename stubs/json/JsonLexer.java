// Stand-in for the UMP consent SDK's renamed JSON scanner (json.JsonLexer): the scanner's state and its DFA tables, which the parser
// (app.egl.EglCore kind 13) runs. Actions: 1 unexpected character, 2 integer, 3 blank, 4 string start, 5-10 { } [ ] , :,
// 11 string characters, 12-20 and 24 escapes, 13 string end, 21 decimal, 22 null, 23 true/false. Lexical state 0 reads values,
// 2 the inside of a string.
package json;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JsonLexer {
    public Reader reader;
    public boolean atEof;
    public int startRead;
    public int endRead;
    public int markedPos;
    public int currentPos;
    public int position;
    public int lexicalState;
    public int state;
    public char[] buffer;
    public StringBuffer stringBuffer;

    public static final int[] LEX_STATE;
    public static final int[] CHAR_MAP;
    public static final int[] ROW_MAP;
    public static final int[] TRANS;
    public static final int[] ATTRIBUTE;
    public static final int[] ACTION;
    public static final String[] ERROR_MSG = {"internal scanner error", "input not matched"};

    /** The text of the current match. */
    public final String text() {
        return new String(buffer, startRead, markedPos - startRead);
    }

    // Character classes.
    private static final int OTHER = 0, BLANK = 1, QUOTE = 2, BACKSLASH = 3, LBRACE = 4, RBRACE = 5, LBRACKET = 6, RBRACKET = 7,
            COMMA = 8, COLON = 9, MINUS = 10, PLUS = 11, DOT = 12, DIGIT = 13, A = 14, B = 15, CD = 16, E = 17, F = 18,
            UPPER_HEX = 19, UPPER_E = 20, L = 21, N = 22, R = 23, S = 24, T = 25, U = 26, SLASH = 27, CLASSES = 28;

    private static final List<int[]> rows = new ArrayList<>();
    private static final List<Integer> actions = new ArrayList<>();

    private static int newState(int action) {
        int[] row = new int[CLASSES];
        Arrays.fill(row, -1);
        rows.add(row);
        actions.add(action);
        return rows.size() - 1;
    }

    private static void on(int from, int charClass, int to) {
        rows.get(from)[charClass] = to;
    }

    static {
        int[] map = new int[65536];
        map[' '] = BLANK;
        map['\t'] = BLANK;
        map['\r'] = BLANK;
        map['\n'] = BLANK;
        map['\f'] = BLANK;
        map['"'] = QUOTE;
        map['\\'] = BACKSLASH;
        map['{'] = LBRACE;
        map['}'] = RBRACE;
        map['['] = LBRACKET;
        map[']'] = RBRACKET;
        map[','] = COMMA;
        map[':'] = COLON;
        map['-'] = MINUS;
        map['+'] = PLUS;
        map['.'] = DOT;
        for (char c = '0'; c <= '9'; c++) map[c] = DIGIT;
        map['a'] = A;
        map['b'] = B;
        map['c'] = CD;
        map['d'] = CD;
        map['e'] = E;
        map['f'] = F;
        map['A'] = UPPER_HEX;
        map['B'] = UPPER_HEX;
        map['C'] = UPPER_HEX;
        map['D'] = UPPER_HEX;
        map['F'] = UPPER_HEX;
        map['E'] = UPPER_E;
        map['l'] = L;
        map['n'] = N;
        map['r'] = R;
        map['s'] = S;
        map['t'] = T;
        map['u'] = U;
        map['/'] = SLASH;
        CHAR_MAP = map;

        // Lexical state 0: values and punctuation.
        int start = newState(0);
        int unexpected = newState(1);
        for (int c = 0; c < CLASSES; c++) on(start, c, unexpected);
        int blank = newState(3);
        on(start, BLANK, blank);
        on(blank, BLANK, blank);
        on(start, QUOTE, newState(4));
        on(start, LBRACE, newState(5));
        on(start, RBRACE, newState(6));
        on(start, LBRACKET, newState(7));
        on(start, RBRACKET, newState(8));
        on(start, COMMA, newState(9));
        on(start, COLON, newState(10));
        int integer = newState(2);
        int minus = newState(1);
        on(start, DIGIT, integer);
        on(start, MINUS, minus);
        on(minus, DIGIT, integer);
        on(integer, DIGIT, integer);
        int dot = newState(0);
        int fraction = newState(21);
        int exponent = newState(0);
        int exponentSign = newState(0);
        int exponentDigits = newState(21);
        on(integer, DOT, dot);
        on(dot, DIGIT, fraction);
        on(fraction, DIGIT, fraction);
        for (int from : new int[]{integer, fraction}) {
            on(from, E, exponent);
            on(from, UPPER_E, exponent);
        }
        on(exponent, PLUS, exponentSign);
        on(exponent, MINUS, exponentSign);
        on(exponent, DIGIT, exponentDigits);
        on(exponentSign, DIGIT, exponentDigits);
        on(exponentDigits, DIGIT, exponentDigits);
        keyword(start, new int[]{N, U, L, L}, 22);
        keyword(start, new int[]{T, R, U, E}, 23);
        keyword(start, new int[]{F, A, L, S, E}, 23);

        // Lexical state 2: inside a string.
        int string = newState(0);
        int characters = newState(11);
        for (int c = 0; c < CLASSES; c++) {
            if (c != QUOTE && c != BACKSLASH) {
                on(string, c, characters);
                on(characters, c, characters);
            }
        }
        on(string, QUOTE, newState(13));
        int escape = newState(0);
        on(string, BACKSLASH, escape);
        on(escape, QUOTE, newState(14));
        on(escape, BACKSLASH, newState(12));
        on(escape, SLASH, newState(15));
        on(escape, B, newState(16));
        on(escape, F, newState(17));
        on(escape, N, newState(18));
        on(escape, R, newState(19));
        on(escape, T, newState(20));
        int[] hex = {DIGIT, A, B, CD, E, F, UPPER_HEX, UPPER_E};
        int from = newState(0);
        on(escape, U, from);
        for (int i = 0; i < 4; i++) {
            int to = newState(i == 3 ? 24 : 0);
            for (int c : hex) on(from, c, to);
            from = to;
        }

        LEX_STATE = new int[]{start, start, string, string};
        int count = rows.size();
        ROW_MAP = new int[count];
        TRANS = new int[count * CLASSES];
        ATTRIBUTE = new int[count];
        ACTION = new int[count];
        for (int s = 0; s < count; s++) {
            int[] row = rows.get(s);
            ROW_MAP[s] = s * CLASSES;
            System.arraycopy(row, 0, TRANS, s * CLASSES, CLASSES);
            ACTION[s] = actions.get(s);
            boolean leaf = true;
            for (int to : row) {
                if (to != -1) {
                    leaf = false;
                    break;
                }
            }
            ATTRIBUTE[s] = (ACTION[s] > 0 ? 1 : 0) | (leaf ? 8 : 0);
        }
        rows.clear();
        actions.clear();
    }

    /** A keyword from start: its first letter alone is an unexpected character, the whole word gives action. */
    private static void keyword(int start, int[] letters, int action) {
        int state = newState(1);
        on(start, letters[0], state);
        for (int i = 1; i < letters.length; i++) {
            int next = newState(i == letters.length - 1 ? action : 0);
            on(state, letters[i], next);
            state = next;
        }
    }
}
